/*
 * Builds Retrofit ICallApi clients for a region: transformUrl maps the region through
 * AppUtils.getBaseUrl, and createRetrofit pairs that base URL with Gson and a new OkHttpClient.
 * Each client gets a 10 MiB cache in the app cache directory, 15-second timeouts, body logging, a
 * header interceptor fed from DriverPreferences, and TLS that trusts only the certificate in
 * R.raw.avin. createDefaultApi reads the region from AppDataManager, createApi takes it from the
 * caller, and getInstance shares one ApiClient built with the first context given.
 */
package com.brarano.driver.di.module;

import android.content.Context;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.preferences.DriverPreferences;
import com.brarano.driver.init.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.internal.tls.OkHostnameVerifier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {


    private static ApiClient instance;
    private Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * The first call fixes the context; later calls get the same object and their context argument
     * is ignored.
     */
    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * Runs on every request, so the headers reflect the current preference values without
     * rebuilding the client; header() replaces any same-named header already on the request.
     */
    private Response addAuthHeaders(DriverPreferences driverPreference, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newRequest = request.newBuilder()
                .header(langHeaderName(), driverPreference.getDefaultLanguage())
                .header(objIdHeaderName(), driverPreference.getDriverId())
                .header(securityKeyHeaderName(), driverPreference.getSecurityKey())
                .header("type", "driver");

        return chain.proceed(newRequest.build());
    }

    String langHeaderName() {
        return "lang";
    }

    String securityKeyHeaderName() {
        return "security_key";
    }

    String objIdHeaderName() {
        return "obj_id";
    }

    String transformUrl(String input) {
        return AppUtils.getBaseUrl(input);
    }

    public ICallApi createDefaultApi() {
        // The region is read from AppDataManager on each call, so a changed region takes effect on
        // the next client built.
        return createRetrofit(transformUrl(AppDataManager.getInstance(context).getAppRegion())).create(ICallApi.class);
    }

    public ICallApi createApi(String region) {
        return createRetrofit(transformUrl(region)).create(ICallApi.class);
    }

    HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // This later setLevel overrides HEADERS, so the interceptor logs at BODY level, which also
        // includes headers.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    GsonConverterFactory createGsonConverter() {
        return GsonConverterFactory.create();
    }

    HostnameVerifier createHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }

    /**
     * Interceptors run in the order added, so the logging interceptor sees the request before
     * addAuthHeaders adds its headers. createTrustManagers runs twice here, once for the SSL
     * context and once for the X509TrustManager the builder needs; both read the same certificate.
     */
    OkHttpClient createHttpClient(DriverPreferences driverPreferences) {
        return new OkHttpClient.Builder()
                .cache(createCache())
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(createLoggingInterceptor())
                .addInterceptor(chain -> addAuthHeaders(driverPreferences, chain))
                .sslSocketFactory(createSslContext(createTrustManagers()).getSocketFactory(),
                        (X509TrustManager) createTrustManagers()[0])
                .hostnameVerifier(createHostnameVerifier())
                .build();
    }

    Cache createCache() {
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        return new Cache(context.getCacheDir(), cacheSize);
    }

    /**
     * Every call builds a new OkHttpClient and Cache, so each ICallApi from createDefaultApi or
     * createApi has its own connection pool.
     */
    Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(createGsonConverter())
                .client(createHttpClient(DriverPreferences.getInstance(context)))
                .build();
    }

    SSLContext createSslContext(TrustManager[] trustManagers) {
        SSLContext ssl = null;
        try {
            ssl = SSLContext.getInstance("TLS");
            // Null key managers means no client certificate is presented; the given trust managers
            // decide which server certificates are accepted.
            ssl.init(null, trustManagers, new SecureRandom());
        } catch (GeneralSecurityException e) {
        }
        return ssl;
    }

    /**
     * Loads one X.509 certificate from R.raw.avin into an empty key store under alias "ca" and
     * builds trust managers from it, so only server chains ending at that certificate pass.
     */
    TrustManager[] createTrustManagers() {
        CertificateFactory certificateFactory = null;
        try {
            certificateFactory = CertificateFactory.getInstance("X.509");
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        InputStream caInput = context.getResources().openRawResource(R.raw.avin);
        Certificate ca = null;
        try {
            ca = certificateFactory.generateCertificate(caInput);
        } catch (CertificateException e) {
            e.printStackTrace();
        } finally {
            try {
                caInput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

// Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance(keyStoreType);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        try {
            // Loading with a null stream and password initializes an empty store, which
            // setCertificateEntry needs first.
            keyStore.load(null, null);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        try {
            keyStore.setCertificateEntry("ca", ca);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

// Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = null;
        try {
            tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            tmf.init(keyStore);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        TrustManager[] trustManagers = tmf.getTrustManagers();
        // createHttpClient casts element 0 to X509TrustManager, so only a single trust manager of
        // that type is accepted here.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            return null;
        }

        return trustManagers;
    }

}
