package unnamed;

/**
 * Player switches supplied by the host app (ConfigParamImpl, or DebugConfigParamImpl in debug
 * builds). isGrayConfigEnabled follows the hard-decode-first flag.
 */
public interface ConfigParam {
    boolean isLogEnabled();

    boolean isTraceEnabled();

    boolean isStatsEnabled();

    boolean isCryptoEnabled();

    boolean isGrayConfigEnabled();

    /** Stream timeout settings, as the raw string from gray config. */
    String getStreamTimeoutConfig();
}
