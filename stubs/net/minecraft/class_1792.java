// Stand-in for Minecraft's item (intermediary name) and its settings, class_1793.
package net.minecraft;

public class class_1792 {
    public static class class_1793 {
        public int maxCount;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
