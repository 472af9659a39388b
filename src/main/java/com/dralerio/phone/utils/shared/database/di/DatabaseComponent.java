/*
 * Declares the single injection entry point, which fills the helper and database fields of a
 * BaseTable from DatabaseModule.
 */
package com.dralerio.phone.utils.shared.database.di;

import dagger.Component;

@Component(modules = DatabaseModule.class)
public interface DatabaseComponent {
    void inject(BaseTable table);
}
