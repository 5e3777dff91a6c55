// Stand-in for Result of the barcode scanner library (me.dm7.barcodescanner:zbar), whose ZBar
// decoder cannot load on this host: the decoded text of one scan.
package me.dm7.barcodescanner.zbar;

public class Result {
    private String mContents;

    public void setContents(String contents) {
        mContents = contents;
    }

    public String getContents() {
        return mContents;
    }
}
