/*
 * Activity that only starts the USB update flow through UpdateActivity.startUsbUpdate and then
 * finishes at once, showing nothing itself.
 */
package jp.co.telvitia.SubetewoHiraku.usb;

import android.app.Activity;
import android.os.Bundle;

import jp.co.telvitia.hiraku.update.ui.UpdateActivity;

public class UsbUpdateActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UpdateActivity.startUsbUpdate(this);
        finish();
    }
}
