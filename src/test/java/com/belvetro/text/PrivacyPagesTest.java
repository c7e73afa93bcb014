/*
 * Checks which page the privacy screen loads for its two types. When the config server is up and
 * serves the stub config, both types load from the policy page base URL. When no server answers,
 * or the served config has an empty policies map, the bundled asset pages load instead. The load
 * helper starts the activity with a type extra and waits until the WebView shadow has recorded a
 * URL.
 */
package com.belvetro.text;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.belvetro.stub.ConfigServer;
import com.belvetro.text.activity.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import zhaoyizhao.zxs.dabao.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPagesTest {
    /**
     * Builds the activity for the given type, where 0 is the privacy policy and 1 the user
     * agreement, as the assertions show. It then polls until the WebView shadow records a last
     * loaded URL. That URL is not set at the end of setup, so reading it at once could give null.
     */
    private static String load(int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        WebView webView = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get().findViewById(R.id.webView);
        NetTestSupport.await(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void bothPagesLoadTheServedPage() throws Exception {
        // The stub config path is relative to the working directory. Stopping the server in
        // finally frees its port even when an assertion fails.
        ConfigServer server = NetTestSupport.serve(Paths.get("stubs/server/config.json"));
        try {
            String base = RuntimeEnvironment.getApplication().getString(R.string.policy_page_url);
            assertEquals(base + "privacy_policy.html", load(0));
            assertEquals(base + "user_agreement.html", load(1));
        } finally {
            server.stop();
        }
    }

    @Test
    public void bundledPagesWhenServerIsDownOrAnswersNon200() throws Exception {
        // With no server answering at this address, both types fall back to the bundled asset
        // pages.
        NetTestSupport.useServerAt(1);
        assertEquals("file:///android_asset/privacy_policy.html", load(0));
        assertEquals("file:///android_asset/user_agreement.html", load(1));
        // A reachable server whose config has an empty policies map still leads to the asset
        // pages. So reaching the server alone does not switch to the remote pages.
        ConfigServer server = NetTestSupport.serve("{'pageDir':'.','configs':{},'policies':{}}");
        try {
            assertEquals("file:///android_asset/privacy_policy.html", load(0));
            assertEquals("file:///android_asset/user_agreement.html", load(1));
        } finally {
            server.stop();
        }
    }
}
