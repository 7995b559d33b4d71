package rm.com.audiowave;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int animateExpansion = 0x7f040042;
        public static final int chunkHeight = 0x7f0400ff;
        public static final int chunkRadius = 0x7f040100;
        public static final int chunkSpacing = 0x7f040101;
        public static final int chunkWidth = 0x7f040102;
        public static final int minChunkHeight = 0x7f0403ed;
        public static final int progress = 0x7f04046c;
        public static final int touchable = 0x7f040625;
        public static final int waveColor = 0x7f040674;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int AudioWaveView_animateExpansion = 0x00000000;
        public static final int AudioWaveView_chunkHeight = 0x00000001;
        public static final int AudioWaveView_chunkRadius = 0x00000002;
        public static final int AudioWaveView_chunkSpacing = 0x00000003;
        public static final int AudioWaveView_chunkWidth = 0x00000004;
        public static final int AudioWaveView_minChunkHeight = 0x00000005;
        public static final int AudioWaveView_progress = 0x00000006;
        public static final int AudioWaveView_touchable = 0x00000007;
        public static final int AudioWaveView_waveColor = 0x00000008;
        public static final int[] AudioWaveView = {
                0x7f040042, 0x7f0400ff, 0x7f040100, 0x7f040101,
                0x7f040102, 0x7f0403ed, 0x7f04046c, 0x7f040625,
                0x7f040674
        };

        private styleable() {
        }
    }
}
