// Stand-in for Google Mobile Ads' initialization listener, under the name the code uses.
package c.d.b.c.a.x;

public interface c_2 {

    void a(b_2 status);
}
