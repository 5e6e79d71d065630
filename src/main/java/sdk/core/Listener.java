package sdk.core;

/** Set on SdkConfig.config: told when Sdk.initialize has finished. */
public interface Listener {
    /**
     * Carries no result; it only marks that initialization is over.
     */
    void onInitialized();
}
