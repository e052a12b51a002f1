package apiresponses;

import com.android.volley.toolbox.HurlStack;

/**
 * The HTTP stack of the request queues that push notification unsubscribes build for themselves.
 */
public class CustomHurlStack extends HurlStack {
}
