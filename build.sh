#!/bin/sh
# Links the app's resources and checks their ids against R.java.
set -e
rm -rf target && mkdir -p target/classes
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --java target/gen target/res.zip
R=com/WeltaTro/MahjongSolitaire/R.java
ids() { grep -o 'int [A-Za-z0-9_]* *= *0[xX][0-9A-Fa-f]*' "$1" | tr -d ' ' | awk -F= '{print substr($1, 4), tolower($2)}' | sort; }
ids src/main/java/$R > target/want
ids target/gen/$R > target/have
diff target/want target/have || { echo "ids differ from R.java (< R.java, > aapt2)"; exit 1; }
aapt2 dump badging target/app.apk | grep -q "application: label='Mahjong Solitaire' icon='res/mipmap/app_icon.png' banner='res/drawable/app_banner.png'" ||
    { echo "badging lacks the app's label, icon or banner"; exit 1; }
javac -d target/classes src/main/java/$R
echo "checks: 2 passed, 0 failed"
