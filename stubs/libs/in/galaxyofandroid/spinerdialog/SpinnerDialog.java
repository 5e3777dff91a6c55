/*
 * Stand-in for in.galaxyofandroid.spinerdialog.SpinnerDialog (the searchable spinner dialog
 * library, which no registry here serves). A dialog with a title, a search box, the list of items
 * and a close text. Typing keeps the items that contain the typed text (case ignored); a tap tells
 * the OnSpinerItemClick the item and its index in the full list, then closes the dialog.
 */
package in.galaxyofandroid.spinerdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpinnerDialog {

    private final Activity context;
    private final ArrayList<String> items;
    private final String dialogTitle;
    private final String closeTitle;
    private int style;
    private OnSpinerItemClick onSpinerItemClick;

    public SpinnerDialog(Activity activity, ArrayList<String> items, String dialogTitle, String closeTitle) {
        this.context = activity;
        this.items = items;
        this.dialogTitle = dialogTitle;
        this.closeTitle = closeTitle;
    }

    /** style is a window animation style, played when the dialog opens and closes. */
    public SpinnerDialog(Activity activity, ArrayList<String> items, String dialogTitle, int style, String closeTitle) {
        this(activity, items, dialogTitle, closeTitle);
        this.style = style;
    }

    public void bindOnSpinerListener(OnSpinerItemClick onSpinerItemClick) {
        this.onSpinerItemClick = onSpinerItemClick;
    }

    public void showSpinerDialog() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(dialogTitle);
        title.setTextSize(18);
        final EditText search = new EditText(context);
        search.setSingleLine(true);
        search.setHint(android.R.string.search_go);
        final ListView list = new ListView(context);
        final List<Integer> shown = matching("");
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>(items));
        list.setAdapter(adapter);
        TextView close = new TextView(context);
        close.setText(closeTitle);
        close.setPadding(pad, pad, pad, pad);
        root.addView(title);
        root.addView(search);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(close);

        final AlertDialog dialog = new AlertDialog.Builder(context).setView(root).create();
        if (style != 0) dialog.getWindow().getAttributes().windowAnimations = style;
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.clear();
                shown.addAll(matching(s.toString()));
                adapter.clear();
                for (int i : shown) adapter.add(items.get(i));
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = shown.get(position);
                if (onSpinerItemClick != null) onSpinerItemClick.onClick(items.get(index), index);
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Indexes, in the full list, of the items that contain query, case ignored. */
    private List<Integer> matching(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<Integer> result = new ArrayList<Integer>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toLowerCase(Locale.ROOT).contains(q)) result.add(i);
        }
        return result;
    }
}
