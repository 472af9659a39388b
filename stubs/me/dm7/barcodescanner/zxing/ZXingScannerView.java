/* Stand-in for the barcodescanner library's ZXingScannerView (a camera QR scanner: a device, not served here):
 * a plain view with no camera. The decoded text of a frame is handed in through onFrameDecoded (what the
 * camera's decoder would deliver), and goes to the result handler while the camera is started. */
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private boolean previewing;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        previewing = true;
    }

    public void stopCamera() {
        previewing = false;
    }

    /** One result is delivered per preview, as the decoder stops after a hit. */
    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        previewing = true;
    }

    /** The device input: the text decoded from a camera frame. Returns false when not previewing. */
    public boolean onFrameDecoded(String text) {
        if (!previewing || resultHandler == null) {
            return false;
        }
        previewing = false;
        resultHandler.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return true;
    }
}
