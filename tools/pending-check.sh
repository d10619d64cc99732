#!/bin/bash
# Which files of src/pending/java compile now? (needs a prior `mvn -B test` or `mvn generate-sources`)
# usage: [ROOT=<checkout>] [WORK=<scratch dir>] tools/pending-check.sh [file or dir under src/pending/java ...]
# Compiles src/main/java + stubs/ + the given pending files (default: all pending files) and drops
# failing files round by round; prints the pending files that compile ($WORK/ok.txt) and logs per round
# ($WORK/k<N>.log = kotlinc, $WORK/j<N>.log = javac errors). Never edits or moves files.
set -e
ROOT=$(cd "${ROOT:-$(dirname "$0")/..}" && pwd); WORK=${WORK:-/tmp/check-$$}; mkdir -p $WORK
cd $ROOT
[ -s "$WORK/cp.txt" ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=$WORK/cp.txt >/dev/null
# AAR classes: android-res.sh unpacks them into target/classes; keep a copy without the app's own classes
[ -d "$WORK/aarclasses" ] || { cp -r target/classes $WORK/aarclasses; find $ROOT/src/main/java $ROOT/stubs -name '*.java' -o -name '*.kt' | sed "s|^$ROOT/\(src/main/java\|stubs\)/||; s|\.\(java\|kt\)$||" | while read c; do rm -f $WORK/aarclasses/$c.class $WORK/aarclasses/$c\$*.class $WORK/aarclasses/${c}Kt.class; done; }
{ find $ROOT/src/main/java -type f \( -name '*.java' -o -name '*.kt' \)
  if [ $# -eq 0 ]; then find $ROOT/src/pending/java -type f \( -name '*.java' -o -name '*.kt' \) | grep -vE '/R\.java$|R\$id\.java$'
  else for a in "$@"; do find $(realpath $a) -type f \( -name '*.java' -o -name '*.kt' \); done; fi; } | sort -u > $WORK/pool.txt
{ find $ROOT/target/generated-sources/r -name '*.java'; [ -d $ROOT/stubs ] && find $ROOT/stubs -type f \( -name '*.java' -o -name '*.kt' \); } > $WORK/extra.txt
CPFILE=${CPFILE:-$WORK/cp.txt} AARCLASSES=$WORK/aarclasses ROOT=$ROOT WORK=$WORK python3 $ROOT/tools/pending-check.py $WORK/pool.txt $WORK/extra.txt
echo "pending files that compile:"; grep '/src/pending/java/' $WORK/ok.txt | sed "s|$ROOT/||" || true
