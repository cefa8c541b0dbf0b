/* Plain stand-in for FastBle's com.clj.fastble.scan.BleScanRuleConfig: how long BleManager scans. */
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    private final long scanTimeOut;

    private BleScanRuleConfig(long scanTimeOut) {
        this.scanTimeOut = scanTimeOut;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    /**
     * Only the scan time can be set, unlike FastBle's Builder, which also sets device filters.
     */
    public static class Builder {

        private long mScanTimeOut = 10000;

        public Builder setScanTimeOut(long millis) {
            mScanTimeOut = millis;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(mScanTimeOut);
        }
    }
}
