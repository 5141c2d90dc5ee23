/*
 * Declares a set of abstract component classes, each carrying f4 and u4 annotations, plus seven
 * entry-point interfaces that link them through module lists. Following the links from modules to
 * subcomponents gives a chain. GeneratedAppComponent leads to FragmentSubcomponent and
 * ServiceSubcomponent, then to SingletonComponent and ViewModelSubcomponent, then to
 * ActivitySubcomponent and ReceiverSubcomponent, and finally to ActivityRetainedSubcomponent.
 * Every component class here implements x4.if__2. Each of the seven with a nested Builder pairs
 * that Builder with the m4 type returned by its entry point.
 */
package com.norribex.cemhealth.app;

import com.norribex.cemhealth.ui.home.HomeViewModelModule;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import p4.throw__2;

import return_.import__2;

/**
 * Holds only nested declarations, with no fields or methods of its own.
 */
public final class AppComponentHolder {
    /**
     * Declares no modules. It carries the same u4.case__2 annotation as ReceiverSubcomponent and
     * is linked in through ActivityRetainedBuilderEntryPoint, which ActivitySubcomponent lists.
     */
    @f4.catch__2
    @u4.case__2
    public static abstract class ActivityRetainedSubcomponent implements j4.else__2, x4.if__2 {
        /**
         * Extends m4.else__2, the return type of ActivityRetainedBuilderEntryPoint's method, so
         * those two types must stay the same.
         */
        @f4.catch__2.do__2
        public interface Builder extends m4.else__2 {
        }
    }

    /**
     * Lists ActivityRetainedBuilderEntryPoint as its sole module. It implements the fragment-named
     * injector and component interfaces from the cemhealth, device and user ui packages, alongside
     * interfaces from one- and two-letter packages.
     */
    @f4.catch__2(
            modules = {ActivityRetainedBuilderEntryPoint.class})
    @u4.for__2
    public static abstract class ActivitySubcomponent implements com.norribex.cemhealth.ui.ai.AIChatFragmentInjector, com.norribex.cemhealth.ui.chat.AIChatListFragmentInjector, com.norribex.cemhealth.ui.device.DeviceFragmentInjector, com.norribex.cemhealth.ui.device.measure.bloodpressure.measuring.DeviceMeasuringFragmentInjector, com.norribex.cemhealth.ui.device.measure.bloodpressure.prepare.DeviceMeasurePrepareFragmentInjector, com.norribex.cemhealth.ui.device.measure.bloodpressure.result.DeviceMeasureResultFragmentInjector, com.norribex.cemhealth.ui.family.CareFamilyFragmentInjector, com.norribex.cemhealth.ui.family.add.FamilyAddFragmentInjector, com.norribex.cemhealth.ui.family.add.FamilyAddPhoneFragmentInjector, com.norribex.cemhealth.ui.family.detail.FamilyDetailFragmentInjector, com.norribex.cemhealth.ui.family.list.FamilyListFragmentInjector, com.norribex.cemhealth.ui.family.message.FamilyMessageFragmentInjector, com.norribex.cemhealth.ui.home.HomeFragmentInjector, com.norribex.device.ui.add.connect.DeviceConnectFragmentComponent, com.norribex.device.ui.add.distribution.DeviceDistributionNetFragmentComponent, q.new__2, com.norribex.device.ui.add.manual.ManualAddFragmentComponent, com.norribex.device.ui.add.multi.MultiTypeDeviceListInjector, com.norribex.device.ui.add.scan.DeviceScanInjector, com.norribex.user.ui.mine.MineFragmentComponent, j4.for__2, dagger.hilt.android.internal.lifecycle.do__2.for__2, throw__2.for__2, x4.if__2 {
        // Extends m4.for__2, the type ActivityBuilderEntryPoint returns.
        @f4.catch__2.do__2
        public interface Builder extends m4.for__2 {
        }
    }

    /**
     * Declares no modules and implements j4.try__2 besides x4.if__2. SingletonComponent reaches it
     * by listing ReceiverBuilderEntryPoint.
     */
    @f4.catch__2
    @u4.case__2
    public static abstract class ReceiverSubcomponent implements j4.try__2, x4.if__2 {
        /**
         * Extends m4.try__2, matching ReceiverBuilderEntryPoint's return type.
         */
        @f4.catch__2.do__2
        public interface Builder extends m4.try__2 {
        }
    }

    /**
     * Lists one BindsModule per view model, plus y0.case__2.do__2, z0.for__2.do__2 and
     * dagger.hilt.android.internal.lifecycle.goto_. Each BindsModule here has a KeyModule for the
     * same view model in FragmentSubcomponent's list, HomeViewModelModule included through the
     * import above. Keep the two lists in step when adding or removing a view model.
     */
    @f4.catch__2(
            modules = {com.norribex.cemhealth.ui.chat.AIChatListViewModel_HiltModules.BindsModule.class, y0.case__2.do__2.class, com.norribex.device.ui.add.AddViewModel_HiltModules.BindsModule.class, com.norribex.cemhealth.ui.record.bp.BPRecordViewModule_HiltModules.BindsModule.class, com.norribex.cemhealth.ui.analyse.breath.BreathAnalyseViewModel_HiltModules.BindsModule.class, com.norribex.cemhealth.ui.device.info.DeviceInfoViewModel_HiltModules.BindsModule.class, com.norribex.cemhealth.ui.device.measure.bloodpressure.DeviceMeasureViewModule_HiltModules.BindsModule.class, com.norribex.cemhealth.ui.device.monitor.DeviceMonitorViewModule_HiltModules.BindsModule.class, com.norribex.cemhealth.ui.record.dt.DTRecordViewModule_HiltModules.BindsModule.class, com.norribex.cemhealth.ui.analyse.ecg.EcgAnalyseViewModule_HiltModules.BindsModule.class, com.norribex.cemhealth.ui.device.measure.ecg.EcgViewModule_HiltModules.BindsModule.class, com.norribex.cemhealth.ui.record.ecg.EcgRecordViewModule_HiltModules.BindsModule.class, com.norribex.cemhealth.ui.family.FamilyViewModule_HiltModules.BindsModule.class, com.norribex.user.ui.feedback.FeedBackViewModel_HiltModules.BindsModule.class, com.norribex.cemhealth.ui.health.HealthViewModule_HiltModules.BindsModule.class, dagger.hilt.android.internal.lifecycle.goto_.class, HomeViewModelModule.BindsModule.class, z0.for__2.do__2.class, com.norribex.cemhealth.ui.main.MainViewModule_HiltModules.BindsModule.class, com.norribex.user.ui.mine.MineViewModel_HiltModules.BindsModule.class, com.norribex.cemhealth.ui.home.record.RecordFragmentViewModule_HiltModules.BindsModule.class, com.norribex.cemhealth.ui.splash.SplashViewModel_HiltModules.BindsModule.class, com.norribex.cemhealth.ui.device.measure.temperature.TemperatureViewModel_HiltModules.BindsModule.class, com.norribex.user.ui.info.UserInfoViewModel_HiltModules.BindsModule.class, com.norribex.user.ui.setting.UserSetViewModel_HiltModules.BindsModule.class})
    @u4.try__2
    public static abstract class ViewModelSubcomponent implements j4.case__2, HiltViewModelFactory.new__2, x4.if__2 {
        // Extends m4.case__2, the type returned by ViewModelBuilderEntryPoint, which
        // FragmentSubcomponent lists.
        @f4.catch__2.do__2
        public interface Builder extends m4.case__2 {
        }
    }

    /**
     * Linked in through SingletonBuilderEntryPoint in FragmentSubcomponent's modules. Its own
     * modules include ActivityBuilderEntryPoint and ReceiverBuilderEntryPoint, which bring in the
     * Activity and Receiver subcomponents. It implements the activity-named injector and component
     * interfaces from the ui packages.
     */
    @f4.catch__2(
            modules = {r4.case__2.class, dagger.hilt.android.internal.lifecycle.case__2.class, ActivityBuilderEntryPoint.class, ReceiverBuilderEntryPoint.class}
    )
    @u4.if__2
    public static abstract class SingletonComponent implements com.norribex.cemhealth.ui.SecondActivityInjector, com.norribex.cemhealth.ui.analyse.breath.BreathAIAnalyseActivityComponent, com.norribex.cemhealth.ui.analyse.ecg.EcgAnalyseActivityComponent, com.norribex.cemhealth.ui.chat.AIChatListActivityInjector, com.norribex.cemhealth.ui.device.info.DeviceInfoActivityInjector, com.norribex.cemhealth.ui.device.measure.bloodpressure.DeviceMeasureActivityInjector, strictfp_.do__2, com.norribex.cemhealth.ui.device.measure.ecg.EcgRealMonitorActivityInjector, com.norribex.cemhealth.ui.device.measure.temperature.TemperatureMeasureActivityInjector, com.norribex.cemhealth.ui.device.monitor.DeviceMonitorActivityInjector, com.norribex.cemhealth.ui.family.FamilyActivityInjector, com.norribex.cemhealth.ui.health.HealthHistoryActivityInjector, com.norribex.cemhealth.ui.home.record.RecordDetailActivitySubcomponent, com.norribex.cemhealth.ui.main.MainActivitySubcomponent, com.norribex.cemhealth.ui.record.bp.BloodPressureRecordActivityInjector, com.norribex.cemhealth.ui.record.dt.DtTemperatureRecordActivityInjector, com.norribex.cemhealth.ui.record.dt.DtTemperatureRecordDetailActivityInjector, com.norribex.cemhealth.ui.record.ecg.EcgRecordActivityComponent, com.norribex.cemhealth.ui.splash.SplashActivityComponent, j.for__2, com.norribex.device.ui.add.AddDeviceActivityComponent, y0.new__2, com.norribex.user.ui.feedback.FeedBackActivityComponent, com.norribex.user.ui.info.UserInfoActivityComponent, z0.do__2, com.norribex.user.ui.setting.UserSetActivityComponent, j4.do__2, dagger.hilt.android.internal.lifecycle.do__2.do__3, dagger.hilt.android.internal.lifecycle.else__2, p4.else__2.do__2, throw__2.if__2, x4.if__2 {
        // Extends m4.do__2, matching SingletonBuilderEntryPoint.
        @f4.catch__2.do__2
        public interface Builder extends m4.do__2 {
        }
    }

    /**
     * Holds the KeyModule side of each view-model pair. y0.case__2.if__2 and z0.for__2.if__2 sit
     * beside the do__2 classes of the same outer types in ViewModelSubcomponent. The list also
     * carries p4.break__2, p4.catch__2 and the Singleton and ViewModel builder entry points.
     */
    @f4.catch__2(
            modules = {com.norribex.cemhealth.ui.chat.AIChatListViewModel_HiltModules.KeyModule.class, y0.case__2.if__2.class, com.norribex.device.ui.add.AddViewModel_HiltModules.KeyModule.class, com.norribex.cemhealth.ui.record.bp.BPRecordViewModule_HiltModules.KeyModule.class, com.norribex.cemhealth.ui.analyse.breath.BreathAnalyseViewModel_HiltModules.KeyModule.class, com.norribex.cemhealth.ui.device.info.DeviceInfoViewModel_HiltModules.KeyModule.class, com.norribex.cemhealth.ui.device.measure.bloodpressure.DeviceMeasureViewModule_HiltModules.KeyModule.class, com.norribex.cemhealth.ui.device.monitor.DeviceMonitorViewModule_HiltModules.KeyModule.class, com.norribex.cemhealth.ui.record.dt.DTRecordViewModule_HiltModules.KeyModule.class, com.norribex.cemhealth.ui.analyse.ecg.EcgAnalyseViewModule_HiltModules.KeyModule.class, com.norribex.cemhealth.ui.device.measure.ecg.EcgViewModule_HiltModules.KeyModule.class, com.norribex.cemhealth.ui.record.ecg.EcgRecordViewModule_HiltModules.KeyModule.class, com.norribex.cemhealth.ui.family.FamilyViewModule_HiltModules.KeyModule.class, com.norribex.user.ui.feedback.FeedBackViewModel_HiltModules.KeyModule.class, com.norribex.cemhealth.ui.health.HealthViewModule_HiltModules.KeyModule.class, p4.break__2.class, p4.catch__2.class, HomeViewModelModule.KeyModule.class, z0.for__2.if__2.class, com.norribex.cemhealth.ui.main.MainViewModule_HiltModules.KeyModule.class, com.norribex.user.ui.mine.MineViewModel_HiltModules.KeyModule.class, SingletonBuilderEntryPoint.class, ViewModelBuilderEntryPoint.class, com.norribex.cemhealth.ui.home.record.RecordFragmentViewModule_HiltModules.KeyModule.class, com.norribex.cemhealth.ui.splash.SplashViewModel_HiltModules.KeyModule.class, com.norribex.cemhealth.ui.device.measure.temperature.TemperatureViewModel_HiltModules.KeyModule.class, com.norribex.user.ui.info.UserInfoViewModel_HiltModules.KeyModule.class, com.norribex.user.ui.setting.UserSetViewModel_HiltModules.KeyModule.class}
    )
    @u4.do__2
    public static abstract class FragmentSubcomponent implements j4.if__2, p4.do__2.do__3, p4.this__2, x4.if__2 {
        // Extends m4.if__2, the type FragmentBuilderEntryPoint returns.
        @f4.catch__2.do__2
        public interface Builder extends m4.if__2 {
        }
    }

    /**
     * Declares no modules and implements HealthServiceInjector and j4.new__2.
     * GeneratedAppComponent links it in through ServiceBuilderEntryPoint.
     */
    @f4.catch__2
    @u4.new__2
    public static abstract class ServiceSubcomponent implements com.norribex.cemhealth.service.HealthServiceInjector, j4.new__2, x4.if__2 {
        /**
         * Extends m4.new__2, matching ServiceBuilderEntryPoint.
         */
        @f4.catch__2.do__2
        public interface Builder extends m4.new__2 {
        }
    }

    /**
     * Heads the chain: it is the only class here annotated with e6.case__2 and f4.new__2, and it
     * has no Builder. Besides the Fragment and Service builder entry points, its modules are
     * default_.do__2, r4.for__2, c.do__2, k4.if__2 and c.for__2.
     */
    @e6.case__2
    @f4.new__2(
            modules = {default_.do__2.class, r4.for__2.class, c.do__2.class, k4.if__2.class, FragmentBuilderEntryPoint.class, ServiceBuilderEntryPoint.class, c.for__2.class}
    )
    public static abstract class GeneratedAppComponent implements import__2, k4.do__2.if__2, p4.goto_, p4.super__2.do__2, w4.do__2, x4.if__2 {
    }

    /**
     * All seven entry points share one pattern: f4.goto_ names a single subcomponent, g5.if__2
     * marks the interface, and one f4.do__2 method takes that subcomponent's Builder.
     */
    @f4.goto_(
            subcomponents = ServiceSubcomponent.class
    )
    @g5.if__2
    public interface ServiceBuilderEntryPoint {
        /**
         * The parameter type extends the return type m4.new__2.
         */
        @f4.do__2
        m4.new__2 serviceComponentBuilder(ServiceSubcomponent.Builder builder);
    }

    /**
     * GeneratedAppComponent lists this interface among its modules.
     */
    @f4.goto_(
            subcomponents = FragmentSubcomponent.class
    )
    @g5.if__2
    public interface FragmentBuilderEntryPoint {
        /**
         * FragmentSubcomponent.Builder extends the return type m4.if__2.
         */
        @f4.do__2
        m4.if__2 fragmentComponentBuilder(FragmentSubcomponent.Builder builder);
    }

    /**
     * FragmentSubcomponent lists this interface, so SingletonComponent is reached from there.
     */
    @f4.goto_(
            subcomponents = SingletonComponent.class
    )
    @g5.if__2
    public interface SingletonBuilderEntryPoint {
        /**
         * SingletonComponent.Builder extends m4.do__2, the return type.
         */
        @f4.do__2
        m4.do__2 singletonComponentBuilder(SingletonComponent.Builder builder);
    }

    /**
     * FragmentSubcomponent lists this interface as well.
     */
    @f4.goto_(
            subcomponents = ViewModelSubcomponent.class
    )
    @g5.if__2
    public interface ViewModelBuilderEntryPoint {
        /**
         * ViewModelSubcomponent.Builder extends m4.case__2, the return type.
         */
        @f4.do__2
        m4.case__2 viewModelComponentBuilder(ViewModelSubcomponent.Builder builder);
    }

    /**
     * SingletonComponent lists this interface among its modules.
     */
    @f4.goto_(
            subcomponents = ReceiverSubcomponent.class
    )
    @g5.if__2
    public interface ReceiverBuilderEntryPoint {
        /**
         * ReceiverSubcomponent.Builder extends m4.try__2, the return type.
         */
        @f4.do__2
        m4.try__2 receiverComponentBuilder(ReceiverSubcomponent.Builder builder);
    }

    /**
     * SingletonComponent lists this interface next to ReceiverBuilderEntryPoint.
     */
    @f4.goto_(
            subcomponents = ActivitySubcomponent.class
    )
    @g5.if__2
    public interface ActivityBuilderEntryPoint {
        /**
         * ActivitySubcomponent.Builder extends m4.for__2, the return type.
         */
        @f4.do__2
        m4.for__2 activityComponentBuilder(ActivitySubcomponent.Builder builder);
    }

    /**
     * ActivitySubcomponent lists this interface as its only module, making this the last link in
     * the chain.
     */
    @f4.goto_(
            subcomponents = ActivityRetainedSubcomponent.class
    )
    @g5.if__2
    public interface ActivityRetainedBuilderEntryPoint {
        /**
         * ActivityRetainedSubcomponent.Builder extends m4.else__2, the return type.
         */
        @f4.do__2
        m4.else__2 activityRetainedComponentBuilder(ActivityRetainedSubcomponent.Builder builder);
    }
}
