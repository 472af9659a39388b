/* Stand-in for ZXing's Result (decoded barcode), only as the scanner stand-in (ZXingScannerView) hands it over. */
package com.google.zxing;

public final class Result {
    private final String text;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
