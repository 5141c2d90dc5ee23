package app.fragment;

import android.content.Context;

import app.annotations.MethodMarker;
import app.inject2.Qualifier;
import module.ComponentModule;
import entrypoint.EntryPointAnnotation;
import entrypoint.EntryPointMarker;
import registry.FlagRegistry;
import component.FragmentComponent;
import checks.Preconditions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.Set;

public final class FragmentContextFix {

    @EntryPointAnnotation(FragmentComponent.class)
    @EntryPointMarker
    public interface FlagSource {
        @DisableFlag
        Set<Boolean> getFlags();
    }

    /** Disable flag injection qualifier. */
    @Qualifier
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
    public @interface DisableFlag {
    }

    /** Static logic to extract the flags from the flag registry; no bound flag counts as disabled. */
    public static boolean isContextFixDisabled(Context context) {
        // The lookup is done per context, so the answer follows that context's component.
        FlagSource source = FlagRegistry.findAll(context, FlagSource.class);
        Set<Boolean> flags = source.getFlags();
        // More than one binding is rejected, because only one value can decide the result.
        Preconditions.checkArgument(
                flags.size() <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // For example, {} gives true, {false} gives false and {true} gives true.
        return flags.isEmpty() || flags.iterator().next();
    }

    /** A module to provide the fragment context fix status for the flag. */
    @EntryPointAnnotation(FragmentComponent.class)
    @ComponentModule
    public abstract static class ContextFixFlags {
        @MethodMarker
        @DisableFlag
        public abstract Set<Boolean> getFlags();
    }
}
