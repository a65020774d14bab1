package citymaster.online.checkinggasmeters;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import citymaster.online.checkinggasmeters.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_CheckingGasMeters));
        Class<?>[] bindings = {ActivityGasInfoBinding.class, ActivityMeterInfoBinding.class,
                ActivityMyFormBinding.class, ActivityOdometerBinding.class, ActivityPoint5InfoBinding.class,
                ActivityPointInfoBinding.class, EditBinding.class, MeterItemBinding.class,
                MeterbaseItemBinding.class, PasportEditBinding.class, PhotoItemBinding.class,
                PointItemBinding.class, SealingActBinding.class, SealingOrderBinding.class};
        for (Class<?> type : bindings) {
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = binding.getRoot();
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    View view = (View) field.get(binding);
                    assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                    // Every bound view lies in the inflated layout (or is its root).
                    assertSame(view, root.findViewById(view.getId()));
                }
            }
        }
    }
}
