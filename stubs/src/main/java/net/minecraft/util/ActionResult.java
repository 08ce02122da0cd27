// Stand-in for Minecraft's ActionResult; not the real host.
package net.minecraft.util;

public class ActionResult<T> {
    /**
     * A string here; Minecraft holds an ActionResultType enum.
     */
    public final String type;
    public final T result;

    private ActionResult(String type, T result) {
        this.type = type;
        this.result = result;
    }

    public static <T> ActionResult<T> func_226248_a_(T result) {
        return new ActionResult<>("SUCCESS", result);
    }

    public static <T> ActionResult<T> func_226250_c_(T result) {
        return new ActionResult<>("PASS", result);
    }
}
