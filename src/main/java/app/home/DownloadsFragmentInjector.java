/*
 * Injection hook that assigns the LectureDownloader to DownloadsFragment's package-visible
 * presenter field.
 */
package app.home;

import app.download.LectureDownloader;

public final class DownloadsFragmentInjector {

  public static void injectPresenter(
      DownloadsFragment downloadsFragment, LectureDownloader presenter) {
    downloadsFragment.presenter = presenter;
  }
}
