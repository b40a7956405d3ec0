package component;

import okhttp3.OkHttpClient;

/**
 * The shared clients of the network component: the base client and one client per request type 0 to 8.
 */
public interface ClientComponent {

    OkHttpClient baseClient();

    OkHttpClient clientWithInterceptor0();

    OkHttpClient clientWithInterceptor1();

    OkHttpClient clientWithInterceptor2();

    OkHttpClient clientWithInterceptor3();

    OkHttpClient clientWithInterceptor4();

    OkHttpClient clientWithInterceptor5();

    OkHttpClient clientWithInterceptor6();

    OkHttpClient clientWithInterceptor7();

    OkHttpClient clientWithInterceptor8();
}
