// Stand-in for the image loader's copy listener; it declares no methods.
package b.c.a.c;

public interface CopyListener {}
