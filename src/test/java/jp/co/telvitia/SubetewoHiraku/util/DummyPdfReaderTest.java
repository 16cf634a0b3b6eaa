/*
 * Checks that DummyPdfReader.resetAndOpen hands a PDF to another app as an ACTION_VIEW intent of
 * type application/pdf. The document's content URI is the intent's data, and the password
 * provider's URI is a string extra under EXTRA_PASSWORD_URI. Robolectric records started
 * activities instead of launching them, so the test reads the sent intent back from the
 * application's shadow.
 */
package jp.co.telvitia.SubetewoHiraku.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DummyPdfReaderTest {
    @Test
    public void aPdfGoesToTheReaderAppWithItsPasswordUri() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DummyPdfReader.resetAndOpen(activity,
                Uri.parse("content://jp.co.telvitia.subetewohiraku.pdfprovider/code/np1"),
                Uri.parse("content://jp.co.telvitia.subetewohiraku.pdfpasswordprovider/np1"));

        // Gives null when nothing was started, which then fails the test at the next line.
        Intent sent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("application/pdf", sent.getType());
        assertEquals("content://jp.co.telvitia.subetewohiraku.pdfprovider/code/np1", sent.getDataString());
        assertEquals("content://jp.co.telvitia.subetewohiraku.pdfpasswordprovider/np1",
                sent.getStringExtra("EXTRA_PASSWORD_URI"));
    }
}
