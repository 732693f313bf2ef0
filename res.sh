#!/bin/sh
# Builds R.java (for cn.zhui.client3780845 and unnamed) and the binary resources that Robolectric loads, with Debian's aapt.
set -e
mkdir -p target/generated-sources/r target/robo target/monitor
aapt package -f -m --auto-add-overlay --extra-packages unnamed -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/robo/resources.ap_
printf 'android_resource_apk=%s/target/robo/resources.ap_\nandroid_merged_manifest=%s/src/main/AndroidManifest.xml\nandroid_custom_package=cn.zhui.client3780845\n' "$PWD" "$PWD" > target/robo/test_config.properties
(cd target/monitor && jar xf "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar)
