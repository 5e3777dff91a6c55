package in.galaxyofandroid.spinerdialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpinnerDialogTest {

    private String item;
    private int position = -1;

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void typedTextFiltersTheListAndThePickIsToldByItsIndexInTheFullList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpinnerDialog dialog = new SpinnerDialog(activity,
                new ArrayList<String>(Arrays.asList("Sari", "Babol", "Amol", "Babolsar")), "City", "Close");
        dialog.bindOnSpinerListener(new OnSpinerItemClick() {
            @Override
            public void onClick(String picked, int index) {
                item = picked;
                position = index;
            }
        });
        dialog.showSpinerDialog();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, EditText.class).setText("BAB");
        ListView list = find(root, ListView.class);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertEquals("Babolsar", item);
        assertEquals(3, position);
    }
}
