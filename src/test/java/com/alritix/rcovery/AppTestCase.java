package com.alritix.rcovery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.alritix.rcovery.utils.AppDataUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs the app under Robolectric against a MockWebServer that answers each Api path with the
 * envelope the app reads; requests are kept so tests can check what was sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected MockWebServer server;
    protected final Map<String, String> answers = new HashMap<>();
    protected final LinkedBlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        // FileProvider keeps its roots in a static map: drop those of an earlier test's files dir
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        // requests run in turn where they are made, so their answers come back in the order asked
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().replaceAll("\\?.*", "");
                String body = answers.get(path.substring(path.lastIndexOf('/') + 1));
                requests.add(request);
                if (body == null) {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(body);
            }
        });
        server.start();
        System.setProperty("rcovery.base_url", server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        RxJavaPlugins.reset();
    }

    protected void login() {
        AppDataUtils.saveToken("token-1");
    }

    /** Answers the Api method with code 200 and the given JSON data. */
    protected void answer(String method, String dataJson) {
        answers.put(method, "{\"code\":200,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    /** Answers the Api method with a refusal carrying the message. */
    protected void refuse(String method, String msg) {
        answers.put(method, "{\"code\":400,\"msg\":\"" + msg + "\",\"data\":null}");
    }

    /** The next request for the Api method (earlier requests for other paths are dropped). */
    protected RecordedRequest request(String method) throws Exception {
        while (true) {
            RecordedRequest r = requests.poll(5, TimeUnit.SECONDS);
            if (r == null) {
                throw new AssertionError("no request for " + method);
            }
            if (r.getPath().replaceAll("\\?.*", "").endsWith("/" + method)) {
                return r;
            }
        }
    }

    /** The form fields of the next request for the Api method, URL-decoded. */
    protected String body(String method) throws Exception {
        return URLDecoder.decode(request(method).getBody().readUtf8(), "UTF-8");
    }

    /** Checks that the next request for the Api method sent each of the fields. */
    protected void sent(String method, String... fields) throws Exception {
        String body = body(method);
        for (String f : fields) {
            assertTrue(body, ("&" + body + "&").contains("&" + f + "&"));
        }
    }

    /** Runs the main looper until the condition holds, while the requests run on their threads. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            Thread.sleep(10);
        }
    }
}
