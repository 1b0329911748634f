package me.dm7.barcodescanner.duowan.zbar;

/**
 * Stand-in for the barcode scanner library's scan result (the library's fork is not served by any
 * registry): the text read from a code.
 */
public class Result {
    private final String contents;

    /**
     * Only the text is kept here, whereas the library's Result also carries the barcode format.
     */
    public Result(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
