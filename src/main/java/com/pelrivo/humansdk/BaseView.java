/*
 * Declares nothing of its own; all its behaviour is inherited from s_2.
 */
package com.pelrivo.humansdk;

import C0.s_2;

public abstract class BaseView extends s_2 {
}
