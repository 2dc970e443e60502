// The app's start: defines what the compiled scripts read, then builds and opens the splash window.
var enums = {
	DeviceType: {
		iPad: 'iPad',
		iPhone: 'iPhone',
		android: 'android',
		androidTablet: 'androidTablet'
	}
};

var appConf = {
	SplashUI: {
		iPadSplashPath: 'images/splash_ipad.png',
		iPadProgressBarBottom: 120,
		iPadProgressBarWidth: 600,
		iPadProgressLabelBottom: 150,
		iPadProgressLabelWidth: 600,
		iPadProgressLabelTextSize: 24,
		iphoneSplashPath: 'images/splash_iphone.png',
		iPhoneProgressBarBottom: 50,
		iPhoneProgressBarWidth: 280,
		iPhoneProgressLabelBottom: 70,
		iPhoneProgressLabelWidth: 280,
		iPhoneProgressLabelTextSize: 14,
		androidPhoneSplashPath: 'images/splash_android.png',
		androidPhoneProgressBarBottom: 40,
		androidPhoneProgressBarWidth: 260,
		androidPhoneProgressLabelBottom: 60,
		androidPhoneProgressLabelWidth: 260,
		androidPhoneProgressLabelTextSize: 12,
		androidTabletSplashPath: 'images/splash_android_tablet.png',
		androidTabletProgressBarBottom: 100,
		androidTabletProgressBarWidth: 500,
		androidTabletProgressLabelBottom: 130,
		androidTabletProgressLabelWidth: 500,
		androidTabletProgressLabelTextSize: 20
	}
};

var myDevice = {
	displayWidth: Ti.Platform.displayCaps.platformWidth,
	displayHeight: Ti.Platform.displayCaps.platformHeight
};

Ti.include('includeFiles.js', 'splashWindow.js');

initSplashWindow({
	ipad: enums.DeviceType.iPad,
	iphone: enums.DeviceType.iPhone,
	android: enums.DeviceType.android
}[Ti.Platform.osname]);
SP_initialSponsorVideoWindow();
splashWindow.open();
