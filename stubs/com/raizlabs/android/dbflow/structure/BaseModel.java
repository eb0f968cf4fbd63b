// Stand-in for DBFlow (not served by any registry): models that write themselves via their adapter; written for this project.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Hands this model to its table's adapter, so adapter overrides (such as QuranPage_Table's
 * cascade to lines) apply here too.
 */
public class BaseModel {

    public boolean save() {
        return getModelAdapter().save(this);
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> getModelAdapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }
}
