/*
 * Callback contract with a single argument-less onRefresh method.
 */
package com.dralerio.phone.utils.shared.utility;

public interface FragmentRefreshListener {
        void onRefresh();
    }
