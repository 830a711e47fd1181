/* Stand-in for AndroidVideoCache (published only on JCenter, not served): how a video url names its cache file. */
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
