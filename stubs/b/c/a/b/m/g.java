// Stand-in for the image loader's task order.
package b.c.a.b.m;

public enum g {
  FIFO, LIFO
}
