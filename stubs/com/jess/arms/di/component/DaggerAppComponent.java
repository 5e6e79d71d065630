// Stand-in for MVPArms 2.5.2 (not served): the AppComponent, written by hand in the style of
// Dagger's generated code. It builds the real Gson, OkHttpClient and Retrofit from the options of
// GlobalConfigModule.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final AppManager appManager;
    private final Gson gson;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    /**
     * Made without any loader strategy, unlike the library, whose ImageLoader takes the strategy a
     * ConfigModule sets in GlobalConfigModule.
     */
    private final ImageLoader imageLoader = new ImageLoader();

    private DaggerAppComponent(Application application, GlobalConfigModule module) {
        this.application = application;
        this.appManager = AppManager.init(application);
        this.gson = AppModule.provideGson(application, module.provideGsonConfiguration());
        OkHttpClient client = ClientModule.provideClient(application, module.provideOkhttpConfiguration(),
                new RequestInterceptor(module.provideGlobalHttpHandler(), module.providePrintHttpLogLevel()));
        Retrofit retrofit = ClientModule.provideRetrofit(application, module.provideRetrofitConfiguration(),
                client, module.provideBaseUrl(), gson);
        // The RxCache is built and then dropped here; the library's component keeps it for the
        // repository manager.
        ClientModule.provideRxCache(application, module.provideRxCacheConfiguration());
        this.repositoryManager = new RepositoryManager(retrofit);
        this.rxErrorHandler = new RxErrorHandler(application, module.provideResponseErrorListener());
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    public static final class Builder {
        private Application application;
        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            this.globalConfigModule = globalConfigModule;
            return this;
        }

        public AppComponent build() {
            return new DaggerAppComponent(application, globalConfigModule);
        }
    }
}
