#!/usr/bin/env bash
# Run by Maven (generate-sources) from the project root: unpacks the AARs that
# maven-dependency-plugin copied to target/aars, puts their classes in target/classes, and links
# their resources with the app's by Debian's aapt2 into target/resources.ap_ (read by Robolectric)
# and R.java for the app and each AAR package (target/generated-sources/r).
set -euo pipefail
cd target
rm -rf aar compiled
mkdir -p aar compiled classes generated-sources/r
links=() packages=()
for file in aars/*.aar; do
	name=$(basename "$file" .aar)
	unzip -qo "$file" -d "aar/$name"
	if [ -f "aar/$name/classes.jar" ]; then
		unzip -qo "aar/$name/classes.jar" -d classes
	fi
	if [ -n "$(ls -A "aar/$name/res" 2>/dev/null)" ]; then
		aapt2 compile --dir "aar/$name/res" -o "compiled/$name.zip"
		links+=(-R "compiled/$name.zip")
		packages+=("$(grep -o 'package="[^"]*"' "aar/$name/AndroidManifest.xml" | cut -d'"' -f2)")
	fi
done
aapt2 compile --dir ../src/main/res -o compiled/app.zip
aapt2 link -o resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
	--manifest ../src/main/AndroidManifest.xml "${links[@]}" -R compiled/app.zip --auto-add-overlay \
	--java generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -A ../src/main/assets
