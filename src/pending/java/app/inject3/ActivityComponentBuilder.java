package app.inject3;

import android.app.Activity;

import app.route.RouteMarkerIf;

/**
 * The activity setter returns this builder for chaining, and build() then yields a RouteMarkerIf.
 */
@app.component.ComponentDefinition.Builder
public interface ActivityComponentBuilder {

    /**
     * 绑定Activity
     *
     * @param activity Activity
     * @return ActivityComponentBuilder
     */
    ActivityComponentBuilder activity(@app.binding.BoundInstance Activity activity);

    /**
     * 返回RouteMarkerIf
     *
     * @return RouteMarkerIf
     */
    RouteMarkerIf build();

}
