/*
 * Checks the verdicts EventManager.analyzeQRCode gives on scanned text. The sample code is
 * accepted with the sample message. Codes of the wrong length or with letters are refused with
 * number 1 in qr_code_other, and a 48-digit code with a real date is refused with number 3.
 */
package jp.co.telvitia.SubetewoHiraku.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.telvitia.hiraku.R;

@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theSampleCodeIsRead() {
        EventManager.AnalyzeQRResult result = new EventManager(context).analyzeQRCode("Sample.");
        assertTrue(result.isSuccess);
        assertEquals(context.getString(R.string.qr_code_sample), result.mMsg);
    }

    @Test
    public void aCodeOfTheWrongLengthIsRefused() {
        EventManager manager = new EventManager(context);
        // Forty digits plus "2026121" make 47 characters; the loop also tries 49 digits and the
        // short non-digit "abcd".
        String digits47 = "1234567890123456789012345678901234567890" + "2026121";
        for (String code : new String[]{digits47, digits47 + "56", "abcd"}) {
            EventManager.AnalyzeQRResult result = manager.analyzeQRCode(code);
            // Passing the code as the assertion message names which input failed.
            assertFalse(code, result.isSuccess);
            assertEquals(context.getString(R.string.qr_code_other, 1), result.mMsg);
        }
    }

    @Test
    public void aCodeThatNeedsThePdfPasswordIsRefused() {
        // 48 digits of a real date go to the PDF-password check, which stays refused; the
        // refusal is reported through WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // The provider runs the androidx startup initializers first, so WorkManager is ready
        // before analyzeQRCode reports through it.
        EventManager.AnalyzeQRResult result = new EventManager(context)
                .analyzeQRCode("1234567890123456789012345678901234567890" + "20261216");
        assertFalse(result.isSuccess);
        // Number 3 instead of the 1 given for wrong lengths shows the 48 digits passed the length
        // check.
        assertEquals(context.getString(R.string.qr_code_other, 3), result.mMsg);
    }
}
