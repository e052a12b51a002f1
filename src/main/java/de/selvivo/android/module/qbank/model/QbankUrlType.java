package de.selvivo.android.module.qbank.model;

/**
 * The question-bank web pages a qbank item can open (see ApiUrls.getQbankItemUrl).
 */
public enum QbankUrlType {
    CREATE_TEST,
    CREATE_ATTEMPT_SLUG,
    CREATE_TEST_ATTEMPT,
    SHOW_PREVIOUS_TESTS,
    START_TEST,
    RESUME_TEST,
    RESUME_ASSIGNED_TEST,
    REVIEW_TEST,
    SHOW_RESULTS
}
