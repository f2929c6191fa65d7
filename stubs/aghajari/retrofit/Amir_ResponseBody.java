package aghajari.retrofit;

/** Stand-in for the Retrofit library's response body: the body's text. */
public class Amir_ResponseBody {
    private final String body;

    Amir_ResponseBody(String body) {
        this.body = body;
    }

    public String getString() {
        return body;
    }
}
