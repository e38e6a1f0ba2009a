// Stand-in for the HTTP client's URL: the encoded path and query of a URL string.
package c;

import java.net.URI;

public class r {
  private final URI uri;

  public r(String url) {
    uri = URI.create(url);
  }

  public String b() {
    return uri.getRawPath();
  }

  public String d() {
    return uri.getRawQuery();
  }
}
