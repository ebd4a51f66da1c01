// Stand-in for Google Mobile Ads' initialization status, under the name the code uses.
package c.d.b.c.a.x;

public class b_2 {
}
