// Stand-in for the Google sign-in preconditions, under the name the code uses.
package c.d.b.c.d;

public class m {

    public static void f(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
