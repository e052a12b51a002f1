// Stand-in for Firebase's LibraryVersionComponent (firebase-common), which this build does not
// have: only the extractor interface that the project's copies of Firebase's version lambdas
// (com.google.android.exoplayer2.C0_2 and E0_2, de.selvivo.android.service.api.CoursesListErrorListener) implement.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {

    private LibraryVersionComponent() {
    }

    /**
     * Reads one version value from a context.
     */
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
