/*
 * Checks the generated data-binding mapper of a module with no binding layouts. Every layout name,
 * null included, maps to id 0, and only BR id 0 has a name. Its sole dependency is the base
 * adapters mapper, and asking for a binder with a single view, an empty array or a null array
 * returns null.
 */
package com.brirelio.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.databinding.DataBinderMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** A module without binding layouts: look-ups find nothing, bindings come from its dependency. */
    @Test
    public void lookUpsFindNothingButTheAllIdAndTheDependency() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertEquals(0, mapper.getLayoutId("any"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(1));

        List<DataBinderMapper> deps = mapper.collectDependencies();
        assertEquals(1, deps.size());
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class, deps.get(0).getClass());

        // Layout id 1 is not known to this mapper, so both getDataBinder overloads return null
        // whatever views are passed.
        assertNull(mapper.getDataBinder(null, new View(RuntimeEnvironment.getApplication()), 1));
        assertNull(mapper.getDataBinder(null, new View[0], 1));
        assertNull(mapper.getDataBinder(null, (View[]) null, 1));
    }
}
