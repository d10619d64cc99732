#!/bin/bash
# Builds the prepackaged Room database src/main/assets/database/galretor.db from galretor.sql beside it.
# usage: tools/make-db.sh
set -euo pipefail
dir=$(cd "$(dirname "$0")/../src/main/assets/database" && pwd)
rm -f "$dir/galretor.db"
python3 - "$dir/galretor.sql" "$dir/galretor.db" <<'PY'
import sqlite3, sys
db = sqlite3.connect(sys.argv[2], isolation_level=None)
with open(sys.argv[1], encoding="utf-8") as f:
    db.executescript(f.read())
db.execute("VACUUM")
db.close()
PY
