/*
 * Stand-in for in.galaxyofandroid.spinerdialog.OnSpinerItemClick (the searchable spinner dialog
 * library, which no registry here serves): told the picked item and its index in the full list.
 */
package in.galaxyofandroid.spinerdialog;

public interface OnSpinerItemClick {
    void onClick(String item, int position);
}
