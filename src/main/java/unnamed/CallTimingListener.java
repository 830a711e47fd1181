/*
 * Records timing marks for each phase of an OkHttp call in TimerRegistry, keyed by the call's
 * original request URL. factory() gives OkHttp a factory that builds a new CallTimingListener for
 * every Call, so the url field set in callStart belongs to that one call and is read by every
 * later callback. The callbacks pair up into lettered segments: DNS lookup as A, connection setup
 * as B with the TLS handshake as C nested inside it, request headers and body as D and E, and
 * response headers and body as F and G. callEnd and callFailed close the whole call. Each callback
 * also times its own work with System.currentTimeMillis and prints the elapsed milliseconds with a
 * decoded suffix to standard output only when that duration exceeds a fixed threshold.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports the lifecycle events of an OkHttp call to TimerRegistry, keyed by the request URL.
 */
public class CallTimingListener extends EventListener {

  /**
   * Request URL text that callStart captures and every other callback uses as the TimerRegistry
   * key. It stays null until callStart runs. Because the factory makes one listener per Call, two
   * calls never share this field, though calls to the same URL string produce the same key.
   */
  private String url;

  /**
   * Builds the factory that OkHttp asks once per Call. Registering it on the client gives each
   * call its own listener instance and its own url field.
   */
  public static Factory factory() {
      // Times only the building of the anonymous factory below, separately from the per-call
      // timing inside create.
      long startTime = System.currentTimeMillis();
      EventListener.Factory factory = new EventListener.Factory() {
              @Override
              public EventListener create(Call call) {
                  // Shadows the outer startTime; it times only the construction of this call's
                  // listener.
                  long startTime = System.currentTimeMillis();
                  CallTimingListener listener = new CallTimingListener();
                  long elapsed = System.currentTimeMillis() - startTime;
                  // Output appears only when elapsed exceeds this threshold. For example, a
                  // construction taking 2 ms leaves elapsed at or below it, so the empty branch
                  // runs and nothing is printed.
                  if(elapsed <= 1692773679219L) {
                  } else {
                      // The printed line is the elapsed count followed by whatever StringDecoder
                      // returns for two empty arrays. For an elapsed value of 7, it is "7"
                      // followed by that suffix.
                      String suffix = StringDecoder.decode(new byte[0], new byte[0]);
                      PrintStream out = System.out;
                      StringBuilder builder = new StringBuilder();
                      builder.append(elapsed);
                      builder.append(suffix);
                      out.println(builder.toString());
                  }

                  // The new listener has no URL key yet; it gets one when OkHttp delivers
                  // callStart for this call.
                  return listener;
              }
          }
        ;
      // Measures the one-time cost of creating the factory, not the cost of any HTTP call.
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }

      // The factory is returned whether or not the timing line was printed.
      return factory;
  }

  /**
   * OkHttp delivers callStart before any other event for a call, so setting url here gives every
   * later callback its key. The registry mark comes after the assignment because it uses that key.
   */
  @Override
  public void callStart(Call call) {
      long startTime = System.currentTimeMillis();
      super.callStart(call);
      // call.request() is the request the call was created with, so after a redirect the later
      // phases are still filed under the first URL.
      this.url = call.request().url().toString();
      // Opens the whole-call timing that markEnd or markFallbackEnd closes later.
      TimerRegistry.markStart(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * DNS, connect and TLS events fire only when a new connection is made. A call served from a
   * pooled connection leaves segments A, B and C without marks.
   */
  @Override
  public void dnsStart(Call call, String domainName) {
      long startTime = System.currentTimeMillis();
      super.dnsStart(call, domainName);
      TimerRegistry.markSegmentAStart(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * The domain name and the resolved addresses are not passed on; only the URL key reaches
   * TimerRegistry.
   */
  @Override
  public void dnsEnd(Call call, String domainName, List<InetAddress> addresses) {
      long startTime = System.currentTimeMillis();
      super.dnsEnd(call, domainName, addresses);
      TimerRegistry.markSegmentAEnd(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * This can fire more than once in one call when OkHttp tries several routes or addresses. Each
   * attempt calls markSegmentBStart again with the same key.
   */
  @Override
  public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
      long startTime = System.currentTimeMillis();
      super.connectStart(call, address, proxy);
      TimerRegistry.markSegmentBStart(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * Fires only for TLS connections, and always between connectStart and connectEnd. As a result,
   * segment C lies inside segment B.
   */
  @Override
  public void secureConnectStart(Call call) {
      long startTime = System.currentTimeMillis();
      super.secureConnectStart(call);
      TimerRegistry.markSegmentCStart(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  @Override
  public void secureConnectEnd(Call call, Handshake handshake) {
      long startTime = System.currentTimeMillis();
      super.secureConnectEnd(call, handshake);
      TimerRegistry.markSegmentCEnd(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * Closes segment B after the TLS segment C, if any, has already been closed in secureConnectEnd.
   */
  @Override
  public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
      long startTime = System.currentTimeMillis();
      super.connectEnd(call, address, proxy, protocol);
      TimerRegistry.markSegmentBEnd(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * Records no mark in TimerRegistry. If OkHttp tries another route, the next attempt begins with
   * another connectStart under the same URL key.
   */
  @Override
  public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException e) {
      long startTime = System.currentTimeMillis();
      super.connectFailed(call, address, proxy, protocol, e);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * Acquiring a connection is not tied to any segment; the method only forwards to the superclass
   * and times itself.
   */
  @Override
  public void connectionAcquired(Call call, Connection connection) {
      long startTime = System.currentTimeMillis();
      super.connectionAcquired(call, connection);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * Release is not tied to any segment. It can happen after the response body is read, so it is
   * not used as an end mark.
   */
  @Override
  public void connectionReleased(Call call, Connection connection) {
      long startTime = System.currentTimeMillis();
      super.connectionReleased(call, connection);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * Segment D covers writing the request headers. It is marked for every call that reaches the
   * exchange, whether the connection is new or pooled.
   */
  @Override
  public void requestHeadersStart(Call call) {
      long startTime = System.currentTimeMillis();
      super.requestHeadersStart(call);
      TimerRegistry.markSegmentDStart(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * The request passed here may differ from the one captured in callStart, for example on a
   * redirect follow-up. The key still comes from the url field.
   */
  @Override
  public void requestHeadersEnd(Call call, Request request) {
      long startTime = System.currentTimeMillis();
      super.requestHeadersEnd(call, request);
      TimerRegistry.markSegmentDEnd(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * Fires only when the request carries a body, so segment E stays unmarked for requests without
   * one, such as a plain GET.
   */
  @Override
  public void requestBodyStart(Call call) {
      long startTime = System.currentTimeMillis();
      super.requestBodyStart(call);
      TimerRegistry.markSegmentEStart(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * byteCount is ignored; only the time mark is recorded.
   */
  @Override
  public void requestBodyEnd(Call call, long byteCount) {
      long startTime = System.currentTimeMillis();
      super.requestBodyEnd(call, byteCount);
      TimerRegistry.markSegmentEEnd(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * Segment F starts when OkHttp begins reading the response headers, so the gap between the D or
   * E end and this mark covers the server's wait time.
   */
  @Override
  public void responseHeadersStart(Call call) {
      long startTime = System.currentTimeMillis();
      super.responseHeadersStart(call);
      TimerRegistry.markSegmentFStart(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * The Response object is not inspected. Status code and headers play no part in the marks.
   */
  @Override
  public void responseHeadersEnd(Call call, Response response) {
      long startTime = System.currentTimeMillis();
      super.responseHeadersEnd(call, response);
      TimerRegistry.markSegmentFEnd(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * Segment G starts only if the caller reads the response body. A body that is never consumed may
   * leave G open.
   */
  @Override
  public void responseBodyStart(Call call) {
      long startTime = System.currentTimeMillis();
      super.responseBodyStart(call);
      TimerRegistry.markSegmentGStart(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * byteCount is ignored here as well. The end mark is recorded once OkHttp reports that body
   * reading has finished.
   */
  @Override
  public void responseBodyEnd(Call call, long byteCount) {
      long startTime = System.currentTimeMillis();
      super.responseBodyEnd(call, byteCount);
      TimerRegistry.markSegmentGEnd(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * Closes the whole-call timing on success. markFallbackEnd in callFailed is the other way a call
   * is closed, so successful and failed calls end under separate registry methods.
   */
  @Override
  public void callEnd(Call call) {
      long startTime = System.currentTimeMillis();
      super.callEnd(call);
      TimerRegistry.markEnd(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }

  /**
   * Fires instead of callEnd when the call fails with an IOException. The exception itself is not
   * recorded, only the fallback end mark under the same URL key.
   */
  @Override
  public void callFailed(Call call, IOException e) {
      long startTime = System.currentTimeMillis();
      super.callFailed(call, e);
      TimerRegistry.markFallbackEnd(this.url);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed <= 1692773679220L) {
      } else {
          String suffix = StringDecoder.decode(new byte[0], new byte[0]);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder();
          builder.append(elapsed);
          builder.append(suffix);
          out.println(builder.toString());
      }
  }
}
