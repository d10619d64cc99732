#!/bin/bash
# 1) unpack every AAR copied by maven-dependency-plugin (target/aar-files/{main,test}/*.aar)
#    into target/aars/<artifactId>-<version>/ and its classes.jar (+ libs/*.jar) into
#    target/classes (main) or target/test-classes (test);
# 2) compile app res + every AAR's res with Debian's aapt (v1) into target/aapt/resources.ap_
#    and R.java for the app package and each AAR package (--extra-packages).
# usage: android-res.sh <basedir> <builddir> <framework-res.apk>
set -euo pipefail
BASE=$1; TGT=$2; FW=$3
AARS=$TGT/aars; GEN=$TGT/generated-sources/r; OUT=$TGT/aapt
mkdir -p "$AARS" "$TGT/classes" "$TGT/test-classes" "$OUT"
for kind in main test; do
  dest=$TGT/classes; [ $kind = test ] && dest=$TGT/test-classes
  for f in "$TGT"/aar-files/$kind/*.aar; do
    [ -e "$f" ] || continue
    d=$AARS/$(basename "$f" .aar)
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; echo $kind > "$d/.kind"
      # aapt v1 cannot read some aapt2-era syntax in AAR values: rewrite it
      if [ -d "$d/res" ]; then
        rm -rf "$d/res/navigation"   # aapt v1 knows no navigation graphs; their ids come from R.txt below
        find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
          s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;          # <id name=x/> shorthand
          s{<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;  # fraction dimens
          s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;  # re-typed android: attrs
          s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
        # aapt2-only <macro name="m">value</macro>: inline each @macro/m, then drop the macros
        if grep -rqs '<macro ' "$d/res"; then
          find "$d/res" -name '*.xml' -print0 | xargs -0 perl -0 -e '
            my %m; my @f = @ARGV;
            for my $f (@f) { next unless $f =~ m{/values[^/]*/[^/]+\.xml$}; local $/; open my $h, "<", $f; my $t = <$h>;
              while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2 } }
            for my $i (1..5) { for my $k (keys %m) { $m{$k} =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge } }
            for my $f (@f) { local $/; open my $h, "<", $f; my $t = <$h>; close $h; my $o = $t;
              $t =~ s{<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
              $t =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge;
              if ($t ne $o) { open my $w, ">", $f; print $w $t; close $w } }'
        fi
        # aapt2 allows forward @id/ references inside layouts, aapt v1 does not: declare all ids up front
        if [ -s "$d/R.txt" ]; then
          mkdir -p "$d/res/values"
          { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
            awk '$1=="int" && $2=="id" {print "<item type=\"id\" name=\"" $3 "\"/>"}' "$d/R.txt"
            echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
        fi
      fi
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -e "$j" ] || continue
        unzip -qq -o "$j" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
      done
    fi
  done
done
# 2) aapt. -S order = precedence (first wins): dependents before their dependencies.
resargs=(); pkgs=()
first='material|appcompat-resources'
all=$(ls -d "$AARS"/*/ | sed 's:/$::')
for d in $(echo "$all" | grep -E "/($first)-[0-9]"; echo "$all" | grep -vE "/($first)-[0-9]"); do
  [ "$(cat "$d/.kind" 2>/dev/null)" = main ] || continue
  [ -d "$d/res" ] && resargs+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
# the app's assets (the prepackaged database, SQL scripts) go into resources.ap_, where Robolectric reads them
assetargs=(); [ -d "$BASE/src/main/assets" ] && assetargs=(-A "$BASE/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${resargs[@]}" "${assetargs[@]}" \
  -I "$FW" -J "$GEN" -F "$OUT/resources.ap_" \
  --extra-packages "$extra"
