// Stand-in for the ad mediation SDK: GDT network options (ignored here).
package com.bytedance.msdk.api.v2;

/**
 * Builder setters drop their values here; the SDK configures GDT with them.
 */
public class GMGdtOption {

    public static class Builder {

        public Builder setWxInstalled(boolean wxInstalled) {
            return this;
        }

        public Builder setOpensdkVer(String opensdkVer) {
            return this;
        }

        public Builder setSupportH265(boolean supportH265) {
            return this;
        }

        public Builder setSupportSplashZoomout(boolean supportSplashZoomout) {
            return this;
        }

        public GMGdtOption build() {
            return new GMGdtOption();
        }
    }
}
