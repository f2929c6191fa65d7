package aghajari.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import anywheresoftware.b4a.BA;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the Retrofit library: a GET with the map as query parameters, sent off the main
 * thread; the body comes back as event_onNext on the main thread. The system property
 * retrofit.host (for example http://127.0.0.1:8089) replaces the URL's scheme and host.
 */
public class Retrofit {
    private BA ba;

    public void Initialize3(BA ba) {
        this.ba = ba;
    }

    public void Get(String event, String url, Map<Object, Object> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<Object, Object> e : params.entrySet())
            query.append(query.length() == 0 ? '?' : '&').append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                URL target = new URL(url);
                String host = System.getProperty("retrofit.host");
                if (host != null)
                    target = new URL(host + target.getPath());
                HttpURLConnection c = (HttpURLConnection) new URL(target + query.toString()).openConnection();
                try (InputStream in = c.getInputStream()) {
                    Amir_ResponseBody body = new Amir_ResponseBody(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    main.post(() -> ba.raiseEvent(this, event + "_onnext", body));
                }
            } catch (Exception e) {
                Log.e("B4A", event + ": " + e);
            }
        }, "retrofit").start();
    }

    private static String encode(Object o) {
        return URLEncoder.encode(String.valueOf(o), StandardCharsets.UTF_8);
    }
}
