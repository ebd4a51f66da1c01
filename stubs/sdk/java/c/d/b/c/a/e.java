// Stand-in for Google Mobile Ads' ad request, under the name the code uses; a_2 is its builder.
package c.d.b.c.a;

public class e {

    public e(a_2 builder) {
    }

    public static class a_2 {
    }
}
