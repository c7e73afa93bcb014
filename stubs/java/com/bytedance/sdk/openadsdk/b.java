/* Stand-in for the ad SDK (no ads are served): an ad request: code id, express size in dp, image size in px, load type. */
package com.bytedance.sdk.openadsdk;

public class b {
    private final String codeId;
    private final float expressWidth;
    private final float expressHeight;
    private final int imageWidth;
    private final int imageHeight;
    private final w loadType;

    private b(b_2 builder) {
        codeId = builder.codeId;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
        imageWidth = builder.imageWidth;
        imageHeight = builder.imageHeight;
        loadType = builder.loadType;
    }

    public static class b_2 {
        private String codeId;
        private float expressWidth;
        private float expressHeight;
        private int imageWidth;
        private int imageHeight;
        private w loadType;

        public b_2 g(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public b_2 h(float widthDp, float heightDp) {
            expressWidth = widthDp;
            expressHeight = heightDp;
            return this;
        }

        public b_2 k(int widthPx, int heightPx) {
            imageWidth = widthPx;
            imageHeight = heightPx;
            return this;
        }

        public b_2 d(w loadType) {
            this.loadType = loadType;
            return this;
        }

        public b a() {
            return new b(this);
        }
    }
}
