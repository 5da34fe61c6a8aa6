package app.main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stub.StubBackend;

/**
 * What the tests share: the stand-in backend, Picasso, and waiting for answers on the main looper.
 */
final class Host {
    /** Every image URI that the app asked Picasso for, in order. */
    static final List<Uri> images = new CopyOnWriteArrayList<>();
    private static boolean picassoSet;

    static void start() throws Exception {
        StubBackend.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (!picassoSet) {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .requestTransformer(new Picasso.RequestTransformer() {
                        @Override
                        public Request transformRequest(Request request) {
                            images.add(request.uri);
                            return request;
                        }
                    }).build());
            picassoSet = true;
        }
        images.clear();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }
}
